/*
 * Builder over an h6h from h6h.p(). Every setter calls d() first and then the matching static h6h
 * method on b; setSurvey passes the given builder's b().
 */
package unnamed;

public final class SurveyResponseBuilder extends syg {
    public SurveyResponseBuilder() {
        super(h6h.p());
    }
    public final void setSurveyPayload(z5h payload) {
        d();
        h6h.q((h6h) b, payload);
    }
    public final void setSurvey(i5h surveyBuilder) {
        d();
        h6h.r((h6h) b, (q5h) surveyBuilder.b());
    }
    public final void clearSurvey() {
        d();
        h6h.s((h6h) b);
    }
    public final void setStatus(a8h status) {
        d();
        h6h.t((h6h) b, status);
    }
    public final void setVersion(int version) {
        d();
        h6h.u((h6h) b, version);
    }
}
