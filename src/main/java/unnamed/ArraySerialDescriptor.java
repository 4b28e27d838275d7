/*
 * Describes an array collection whose serial name is the element's serial name with "Array"
 * appended, so an element named "Int" gives "IntArray".
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArraySerialDescriptor extends CollectionDescriptor {
    public final String name;

    public ArraySerialDescriptor(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
        this.name = elementDescriptor.getSerialName() + "Array";
    }

    @Override
    public final String getSerialName() {
        return this.name;
    }
}
