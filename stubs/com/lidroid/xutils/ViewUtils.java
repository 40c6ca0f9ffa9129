/*
 * Fills ViewInject fields and wires OnClick methods as click listeners by reflection; unlike
 * xUtils 2's ViewUtils, it ignores every other annotation, such as ContentView.
 */
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stand-in for xUtils 2's ViewUtils (not served by any registry): fills the activity's
 * {@link ViewInject} fields from its content view and sets its {@link OnClick} methods as click
 * listeners.
 */
public class ViewUtils {

	public static void inject(Activity activity) {
		for (Class<?> type = activity.getClass(); type != null && type != Activity.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject != null) {
					try {
						field.setAccessible(true);
						field.set(activity, activity.findViewById(inject.value()));
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					}
				}
			}
			for (Method method : type.getDeclaredMethods()) {
				OnClick click = method.getAnnotation(OnClick.class);
				if (click != null) {
					method.setAccessible(true);
					for (int id : click.value()) {
						View view = activity.findViewById(id);
						if (view != null) {
							view.setOnClickListener(new MethodClickListener(activity, method));
						}
					}
				}
			}
		}
	}

	private static class MethodClickListener implements View.OnClickListener {
		private final Object target;
		private final Method method;

		MethodClickListener(Object target, Method method) {
			this.target = target;
			this.method = method;
		}

		@Override
		public void onClick(View v) {
			try {
				method.invoke(target, v);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
}
