/*
 * Abstract BaseRenderer subtype that declares no members of its own.
 */
package unnamed;

public abstract class BaseSurveyRenderer extends BaseRenderer {}
