/*
 * Binds the add_certify image view of a RemarkVisitAddHolder from its item view and releases it on
 * unbind. bind looks the view up, casts it into the holder's field and returns an InnerUnbinder
 * that keeps the holder until unbind is called.
 */
package com.velnono.mobile.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class SuugestUploadImageAdapter$RemarkVisitAddHolder$$ViewBinder<T extends SuugestUploadImageAdapter.RemarkVisitAddHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView stops the bind with an exception if the layout lacks this view, rather
        // than leaving the field null.
        view = finder.findRequiredView(source, R.id.add_certify, "field 'add_certify'");
        target.add_certify = finder.castView(view, R.id.add_certify, "field 'add_certify'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SuugestUploadImageAdapter.RemarkVisitAddHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.add_certify = null;
        }
    }
}
