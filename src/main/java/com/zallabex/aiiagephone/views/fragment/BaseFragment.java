package com.zallabex.aiiagephone.views.fragment;

import android.support.v4.app.Fragment;

import com.zallabex.aiiagephone.di.HasComponent;

/**
 * Base of the fragments: they get their injector from the activity that holds them.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Gets a component for dependency injection by its type. The activity must implement
     * HasComponent of that type.
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }
}
