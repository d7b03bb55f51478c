package com.tornerio.pelvelix.base.Utils;

import com.pelvelix.annotation.BindPresenter;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.annotation.Inject2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * 注解工具：为带@FieldMarker / @BindPresenter的字段创建Presenter
 */
public class AnnotationUtils {

    private static final String IPRESENTER_PACKAGE = ".ipresenter.";
    private static final String PRESENTERS_PACKAGE = ".presenters.";

    /**
     * Fills every field of the host's own class that is marked @FieldMarker, @BindPresenter or
     * (the older screens' name for the same mark) @Inject2, and is still null. The field type
     * ...ipresenter.&lt;sub&gt;.IFoo names the presenter ...presenters.&lt;sub&gt;.Foo, built
     * through its one-argument constructor with the host.
     * A field that already holds a value is kept, so calling this again (a fragment does on every
     * onCreateView) adds no presenters.
     */
    public static void bind(Object host) {
        if (host == null) {
            return;
        }
        for (Field field : host.getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(FieldMarker.class)
                    && !field.isAnnotationPresent(BindPresenter.class)
                    && !field.isAnnotationPresent(Inject2.class)) {
                continue;
            }
            try {
                field.setAccessible(true);
                if (field.get(host) != null) {
                    continue;
                }
                Object presenter = createPresenter(field.getType(), host);
                field.set(host, presenter);
            } catch (Exception e) {
                throw new RuntimeException("cannot bind presenter field "
                        + host.getClass().getName() + "." + field.getName(), e);
            }
        }
    }

    private static Object createPresenter(Class<?> fieldType, Object host) throws Exception {
        Class<?> presenterClass = Class.forName(getPresenterClassName(fieldType),
                true, host.getClass().getClassLoader());
        for (Constructor<?> constructor : presenterClass.getConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length == 1 && params[0].isAssignableFrom(host.getClass())) {
                return constructor.newInstance(host);
            }
        }
        throw new NoSuchMethodException(presenterClass.getName() + " has no constructor taking "
                + host.getClass().getName());
    }

    /**
     * com.x.ipresenter.activity.ILoginActivityPresenter -> com.x.presenters.activity.LoginActivityPresenter
     */
    private static String getPresenterClassName(Class<?> fieldType) {
        String name = fieldType.getName();
        int dot = name.lastIndexOf('.');
        String pkg = name.substring(0, dot + 1).replace(IPRESENTER_PACKAGE, PRESENTERS_PACKAGE);
        String simpleName = name.substring(dot + 1);
        if (simpleName.length() > 1 && simpleName.charAt(0) == 'I') {
            simpleName = simpleName.substring(1);
        }
        return pkg + simpleName;
    }
}
