/*
 * Module declaration for Koin: given a Module, it registers one singleton definition for
 * PrefsManager in the module's root scope. The definition is built by SharedPrefsFactory, with no
 * qualifier, no secondary types and an empty property map, and the call returns Unit.
 * ServiceModule runs this once to fill its module.
 */
package app.di;

import app.common.PrefsManager;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;

public final class ServiceDefinition extends Lambda implements Function1 {

    public static final ServiceDefinition instance = new ServiceDefinition();

    public ServiceDefinition() {
        // The arity passed to Lambda is 1, matching the single Module receiver taken by invoke.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Module receiver = (Module) o;
        Intrinsics.checkNotNullParameter(receiver, "$this$module");
        SharedPrefsFactory factory = SharedPrefsFactory.INSTANCE;
        Kind kind = Kind.Single;
        // copy the module's start/override flags into the definition options
        Options options = receiver.makeOptions(false, false);
        // The null argument is the qualifier, so PrefsManager is resolved by its type alone, and
        // Kind.Single makes Koin reuse one created instance.
        BeanDefinition definition = new BeanDefinition<>(receiver.getRootScope(), Reflection.getOrCreateKotlinClass(PrefsManager.class), null, factory, kind, CollectionsKt.emptyList(), options, new Properties(new ConcurrentHashMap<>()));
        Intrinsics.checkNotNullParameter(definition, "definition");
        // Adding the definition to the module's set is what makes PrefsManager resolvable once the
        // module is loaded.
        ModuleKt.addDefinition(receiver.getDefinitions(), definition);
        return Unit.INSTANCE;
    }
}
