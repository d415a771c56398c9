/*
 * Concrete binding for activity_native_web that maps the inflated tree into five slots and
 * observes one local field, the included header. A 64-bit dirty mask records what must be rebound.
 * invalidateAll and whole-object header changes set bits, and requestRebind schedules the work.
 * executeBindings then clears the mask and only runs the header's pending bindings; it sets no
 * values on this layout's own views.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrivel.chihirotelephone.BR;
import com.talrivel.chihirotelephone.R;

public class ActivityNativeWebBindingImpl extends ActivityNativeWebBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the header included at the root from comon_title, and 2 to
        // 4 the views mapped by id below. The private constructor reads them by these indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"comon_title"},
            new int[] {1},
            new int[] {R.layout.comon_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.error, 4);
    }

    public ActivityNativeWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the five-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNativeWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. headBar is field 0, which is the only case
        // onFieldChange matches.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.talrivel.chihirotelephone.databinding.ComonTitleBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // Clears the tag on the root that mapping used to locate it.
        this.coordinatorLayout.setTag(null);
        // Links the header to this binding, so a rebind request from it is routed here.
        setContainedBinding(this.headBar);
        setRootTag(root);
        // Schedules the first binding pass. It must follow the field assignments, because
        // invalidateAll touches headBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting mask with flag 1 alone, per the mapping below.
                // The header is then invalidated as well.
                mDirtyFlags = 0x2L;
        }
        headBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with an empty mask of its own, this binding counts as pending while the header has
        // work.
        if (headBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeadBar((com.talrivel.chihirotelephone.databinding.ComonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadBar(com.talrivel.chihirotelephone.databinding.ComonTitleBinding HeadBar, int fieldId) {
        // Only a whole-object change of the header sets flag 0. Other field ids return false and
        // leave the mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared inside the lock before any work runs, so a change during
            // executeBindingsOn sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headBar
        flag 1 (0x2L): null
    flag mapping end*/
}
