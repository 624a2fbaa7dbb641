/*
 * Builds the Koin service module once, during static initialization. It creates a Module with both
 * flags false and lets ServiceDefinition register the PrefsManager singleton into it.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.module.Module;

public final class ServiceModule {

    public static final Module module;

    static {
        Function1 moduleDeclaration = ServiceDefinition.instance;
        Intrinsics.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        Module declaredModule = new Module(false, false);
        moduleDeclaration.invoke(declaredModule);
        // The filled module is published only after the declaration has run, so readers of the
        // field see the definition already added.
        module = declaredModule;
    }

}
