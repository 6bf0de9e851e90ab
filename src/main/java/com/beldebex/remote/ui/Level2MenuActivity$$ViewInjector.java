/*
 * Binds the GridView with id lvMenuElements into a Level2MenuActivity on inject, throwing through
 * findRequiredView if the layout lacks it, and clears the field on reset.
 */
package com.beldebex.remote.ui;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class Level2MenuActivity$$ViewInjector<T extends Level2MenuActivity>
		implements ButterKnife.Injector<T> {

	public void inject(ButterKnife.Finder finder, T target, Object source) {
		target.lvMenuElements = (GridView) finder.castView(
				(View) finder.findRequiredView(source, R.id.lvMenuElements, "field 'lvMenuElements'"), R.id.lvMenuElements,
				"field 'lvMenuElements'");
	}

	public void reset(T target) {
		target.lvMenuElements = null;
	}
}
