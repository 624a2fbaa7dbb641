package app.di;

import app.common.PrefsManager;

import k.Unit;
import k.r.a.Function1;
import k.r.b.Intrinsics;
import k.r.b.Lambda;
import k.r.b.Reflection;

import n.a.b.g.BeanDefinition;
import n.a.b.g.Kind;
import n.a.b.g.Options;
import n.a.b.k.Module;

/**
 * Module declaration lambda that registers one PrefsManager definition.
 */
public final class ServiceDefinition extends Lambda implements Function1 {

    public static final ServiceDefinition instance = new ServiceDefinition();

    public ServiceDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Module receiver = (Module) o;
        Intrinsics.g(receiver, "$this$module");
        PrefsManagerFactory factory = PrefsManagerFactory.instance;
        // Kind.Single marks the definition for one shared instance rather than a new one per
        // request.
        Kind kind = Kind.Single;
        BeanDefinition definition = new BeanDefinition<>(null, null, Reflection.a(PrefsManager.class));
        definition.b(factory);
        definition.c(kind);
        Intrinsics.h(definition, "definition");
        // copy the module's start/override flags into the definition options
        Options options = definition.d;
        options.a = receiver.c;
        options.b = receiver.d;
        // The options must be copied before adding, since the definition is registered with
        // whatever flags it holds at this point.
        receiver.a.add(definition);
        return Unit.INSTANCE;
    }
}
