/*
 * A marker subtype of BaseOffer that adds no members.
 */
package unnamed;

public interface PlanOffer extends BaseOffer {
}
