/*
 * Singleton map from scene component ids to component classes. The constructor fills it from the
 * @SceneComponent annotation on each built-in component, and getComponent returns the class
 * registered for an id.
 */
package com.vallania.sdk.flow;

import com.vallania.sdk.flow.components.AdRequestComponent;
import com.vallania.sdk.flow.components.AdResponseVerifyComponent;
import com.vallania.sdk.flow.components.EndCardComponent;
import com.vallania.sdk.flow.components.EndCardComponent2;
import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.components.LoadAdComponent;
import com.vallania.sdk.flow.components.SceneComponent;
import com.vallania.sdk.flow.components.ShowAdComponent;
import com.vallania.sdk.flow.components.TemplateBannerComponent;
import com.vallania.sdk.flow.components.TemplatePlayComponent;

import java.util.HashMap;

/**
 * Finds a flow component class by the id of its @SceneComponent annotation.
 */
public final class ComponentRegistry {
    /**
     * Eager static instance, so the built-in components are registered once when the class loads.
     */
    private static final ComponentRegistry instance = new ComponentRegistry();

    /**
     * Keyed by the annotation's value; a later registration with the same id replaces the earlier
     * class.
     */
    public final HashMap<String, Class<? extends IComponent>> components = new HashMap<>();

    private ComponentRegistry() {
        register(LoadAdComponent.class);
        register(AdRequestComponent.class);
        register(AdResponseVerifyComponent.class);
        register(ShowAdComponent.class);
        register(TemplatePlayComponent.class);
        register(TemplateBannerComponent.class);
        register(EndCardComponent.class);
        register(EndCardComponent2.class);
    }

    public static ComponentRegistry getInstance() {
        return instance;
    }

    public final void register(Class<? extends IComponent> componentClass) {
        // A class without @SceneComponent is ignored silently and can never be found by id;
        // getAnnotation sees the annotation only if it is retained at runtime.
        SceneComponent annotation = componentClass.getAnnotation(SceneComponent.class);
        if (annotation != null) {
            components.put(annotation.value(), componentClass);
        }
    }

    /**
     * @return the component class for the id, or null when no component has it
     */
    @SuppressWarnings("unchecked")
    public final Class<IComponent> getComponent(String id) {
        // The unchecked cast only narrows the generic type; every stored value is already an
        // IComponent subclass.
        return (Class<IComponent>) components.get(id);
    }
}
