/*
 * Abstract node base that passes null to AbstractNode and implements NodeContract.
 */
package unnamed;

public abstract class BaseFeatureNode extends AbstractNode implements NodeContract
{
    public static final int DEFAULT_INDEX = 0;
    
    protected BaseFeatureNode() {
        super(null);
    }
}
