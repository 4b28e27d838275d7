/*
 * Builds a dependency module once, at class load, holding two factory definitions at the root
 * qualifier: one for ModelOne and one for ModelTwo. Each is created by a ByteFactory chosen by its
 * byte code.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class ViewModelModule {

    public static final ModuleBuilder module;

    static {
        ModuleBuilder builder = new ModuleBuilder();
        Definition modelOneDefinition = new Definition(
                Qualifiers.rootQualifier,
                Reflection.getOrCreateKotlinClass(ModelOne.class),
                null,
                new ByteFactory((byte) 10),
                Kind.Factory,
                EmptyList.INSTANCE
        );
        builder.add(new Binding(modelOneDefinition));
        ByteFactory factory = new ByteFactory((byte) 11);
        StringFormatter.register(
                new Definition(
                        Qualifiers.rootQualifier,
                        Reflection.getOrCreateKotlinClass(ModelTwo.class),
                        null,
                        factory,
                        Kind.Factory,
                        EmptyList.INSTANCE
                ),
                builder
        );

        // Assigned only after both definitions are in the builder, so readers of module see it
        // complete.
        module = builder;
    }
}
