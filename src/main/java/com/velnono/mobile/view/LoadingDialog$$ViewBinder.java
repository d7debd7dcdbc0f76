/*
 * Wires the two views of a LoadingDialog into its public fields by resource id and returns an
 * Unbinder that clears them again. bind looks up each required view through the Finder, casts it
 * to the field's type and assigns it. The InnerUnbinder holds the target until unbind nulls both
 * fields and then drops its own reference.
 */
package com.velnono.mobile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class LoadingDialog$$ViewBinder<T extends LoadingDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.text, "field 'loadingDialogFlOne'");
        target.loadingDialogFlOne = (TextView) finder.castView(view, R.id.text, "field 'loadingDialogFlOne'");
        view = (View) finder.findRequiredView(source, R.id.icon, "field 'rotateImageView'");
        target.rotateImageView = (RotateImageView) finder.castView(view, R.id.icon, "field 'rotateImageView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LoadingDialog> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds the target already dropped and throws rather than
            // clearing the fields twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.loadingDialogFlOne = null;
            target.rotateImageView = null;
        }
    }
}
