/*
 * Binds the three views of a photo-list item holder. bind looks up each required view in the
 * source by resource id, casts it to the holder field's type and stores it, then returns an
 * unbinder that clears those same fields.
 */
package com.velnono.mobile.selectimg;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnono.mobile.R;


public class SelectPhotosAdapter$ViewHolderList$$ViewBinder<T extends SelectPhotosAdapter.ViewHolderList>
  implements ViewBinder<T> {
    
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before the lookups; if a lookup throws, the holder is left partly bound and no
        // unbinder is returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the field description when the id is missing, so every
        // layout bound here must contain all three ids.
        view = finder.findRequiredView(source, R.id.item_select_camera_image, "field 'itemSelectCameraImage'");
        target.itemSelectCameraImage = finder.castView(view, R.id.item_select_camera_image, "field 'itemSelectCameraImage'");
    
        view = finder.findRequiredView(source, R.id.item_select_photos_image, "field 'itemSelectPhotosImage'");
        target.itemSelectPhotosImage = finder.castView(view, R.id.item_select_photos_image, "field 'itemSelectPhotosImage'");
    
        view = finder.findRequiredView(source, R.id.item_select_photos_checkbox, "field 'itemSelectPhotosCheckbox'");
        target.itemSelectPhotosCheckbox = finder.castView(view, R.id.item_select_photos_checkbox, "field 'itemSelectPhotosCheckbox'");
    
        return unbinder;
    }
    
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
    
    protected static class InnerUnbinder<T extends SelectPhotosAdapter.ViewHolderList> implements Unbinder {
    
        private T target;
    
        protected InnerUnbinder(T target) {
            this.target = target;
        }
    
        @Override public final void unbind() {
            // A second unbind throws, since target is nulled after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }
    
        protected void unbind(T target) {
            target.itemSelectCameraImage = null;
            target.itemSelectPhotosImage = null;
            target.itemSelectPhotosCheckbox = null;
        }
    }
}
