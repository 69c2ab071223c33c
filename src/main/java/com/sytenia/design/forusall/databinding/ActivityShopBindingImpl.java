/*
 * Binds the views of a shop screen whose root is a drawer layout and which has no data variables.
 * The static table gives each view id a slot in a 16-entry array, and mapBindings fills that array
 * from the inflated root. The constructor hands the slots to the superclass. After that, the
 * binding only tracks whether a rebind is pending.
 */
package com.sytenia.design.forusall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sytenia.design.forusall.R;

public class ActivityShopBindingImpl extends ActivityShopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot index. Slot 0 has no entry because mapBindings puts the root
        // view there, which is why bindings[0] is cast to DrawerLayout below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brain_tree_info_header, 1);
        sViewsWithIds.put(R.id.heading_relative, 2);
        sViewsWithIds.put(R.id.first_part, 3);
        sViewsWithIds.put(R.id.first_price, 4);
        sViewsWithIds.put(R.id.second_part, 5);
        sViewsWithIds.put(R.id.price_second, 6);
        sViewsWithIds.put(R.id.third_part, 7);
        sViewsWithIds.put(R.id.price_third, 8);
        sViewsWithIds.put(R.id.fourth_part, 9);
        sViewsWithIds.put(R.id.price_fourth, 10);
        sViewsWithIds.put(R.id.fifth_part, 11);
        sViewsWithIds.put(R.id.price_fifth, 12);
        sViewsWithIds.put(R.id.restorePurchaseBtn, 13);
        sViewsWithIds.put(R.id.hd_link, 14);
        sViewsWithIds.put(R.id.navigation_view, 15);
    }

    public ActivityShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, one more than the highest slot in sViewsWithIds (15), so slots 0
        // to 15 are filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order. For
        // example, the third argument is bindings[11] (fifth_part), so reordering them would
        // assign views to the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.navigation.NavigationView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, because there are no variables or
                // observable fields to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled, so nothing is stored and the call always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the flags, which makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
