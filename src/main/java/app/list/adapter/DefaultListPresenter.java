/*
 * Ready-made presenter that takes its adapter as a plain Object and casts it to ListAdapterApi, so
 * an argument of another type fails when the presenter is constructed.
 */
package app.list.adapter;

import app.list.adapter.base.BaseListPresenter;
import app.list.adapter.base.ListPresenterType;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultListPresenter extends BaseListPresenter implements ListPresenterType {
    public DefaultListPresenter(Object any) {
        super((ListAdapterApi) any);
        Intrinsics.checkNotNullParameter(any, "any");
    }
}
