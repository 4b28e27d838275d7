/*
 * A BaseRequest subclass that only adds constructors: an empty one and one that passes a BaseInput
 * to the parent.
 */
package unnamed;

public class BaseBuilder extends BaseRequest {

    public BaseBuilder() {
    }

    public BaseBuilder(BaseInput input) {
        super(input);
    }
}
