/*
 * Builds one dependency module when the class loads. It registers ProvidedDependency in the root
 * scope as a factory definition created by DefinitionLambda (byte 28).
 */
package unnamed;

public abstract class ModuleHolder {

    public static final DiModule module;

    static {
        DiModule diModule = new DiModule();
        DefinitionLambda definitionLambda = new DefinitionLambda((byte) 28);
        ModuleRegistration.addDefinition(new DefinitionEntry(ScopeRegistry.rootScopeQualifier, ClassRefs.forClass(ProvidedDependency.class), null, definitionLambda, DefinitionKind.Factory, EmptyEntries.INSTANCE), diModule);
        module = diModule;
    }
}
