/*
 * Holds a name and an email as an immutable value, compared by both fields. hashCode combines them
 * as 31 × name hash + email hash, which matches equals. A null field makes equals or hashCode
 * throw.
 */
package unnamed;

public final class RequestDemo implements DemoRequestAction {
    public final String name;
    public final String email;

    public RequestDemo(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public final String getEmail() {
        return this.email;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RequestDemo) && this.name.equals(((RequestDemo) obj).name) && this.email.equals(((RequestDemo) obj).email);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.email.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RequestDemo(name=" + this.name + ", email=" + this.email + ")";
    }
}
