/*
 * Binds the image and image_close views of a SuugestListHolder from its item view and clears both
 * on unbind. bind fills the two fields in order and hands back an InnerUnbinder holding the
 * holder. That unbinder works once: it nulls the fields, then drops its own reference.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;
import com.velnono.mobile.view.RoundedImageView;

public class SuugestUploadImageAdapter$SuugestListHolder$$ViewBinder<T extends SuugestUploadImageAdapter.SuugestListHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Both lookups are required, so either view missing from the layout ends the bind with an
        // exception.
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.image_close, "field 'image_close'");
        target.image_close = finder.castView(view, R.id.image_close, "field 'image_close'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SuugestUploadImageAdapter.SuugestListHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears exactly the two fields set in bind, so the holder stops referencing its views.
         */
        protected void unbind(T target) {
            target.image = null;
            target.image_close = null;
        }
    }
}
