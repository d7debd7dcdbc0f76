/*
 * Connects CustomerAreaSelectedView's four annotated view fields to views in the inflated layout,
 * and clears them again through an Unbinder. bind looks up each required id, casts the two lists
 * to RecyclerView and stores every view on the target. It then returns an unbinder that holds the
 * target until unbind runs.
 */
package com.velnono.mobile.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;

public class CustomerAreaSelectedView$$ViewBinder<T extends CustomerAreaSelectedView>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        CustomerAreaSelectedView$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // The quoted field names only label Butterknife's error when a required view is missing or
        // has the wrong type.
        View view = (View) finder.findRequiredView(source, R.id.aear_list, "field \'aear_list\'");
        target.aear_list = (RecyclerView) finder.castView(view, R.id.aear_list, "field \'aear_list\'");
        view = (View) finder.findRequiredView(source, R.id.fail_view, "field \'fail_view\'");
        target.fail_view = view;
        view = (View) finder.findRequiredView(source, R.id.content_layout, "field \'content_layout\'");
        target.content_layout = view;
        view = (View) finder.findRequiredView(source, R.id.street_list, "field \'street_list\'");
        target.street_list = (RecyclerView) finder.castView(view, R.id.street_list, "field \'street_list\'");
        return unbinder;
    }

    protected CustomerAreaSelectedView$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CustomerAreaSelectedView$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerAreaSelectedView> implements
            Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so a second unbind throws
            // instead of running twice; the target reference is dropped after clearing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.aear_list = null;
            target.fail_view = null;
            target.content_layout = null;
            target.street_list = null;
        }
    }
}
