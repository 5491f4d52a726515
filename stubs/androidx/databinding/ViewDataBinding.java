// Stand-in for the AndroidX Data Binding runtime (databinding-runtime is not served here): the
// base of the app's generated bindings: finds the layout's views, and runs pending bindings on
// request (posted on the root view) or at once through executePendingBindings().
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View root;
    private boolean rebindPosted;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Schedules executePendingBindings() on the root view's thread (once until it runs). */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        root.post(() -> {
            synchronized (this) {
                rebindPosted = false;
            }
            executePendingBindings();
        });
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void notifyPropertyChanged(int fieldId) {
        // nothing observes the app's bindings, so there is no one to tell
    }

    /**
     * The views of root's tree by slot: root at 0, a view tagged "binding_N" at N, a view whose id
     * is a key of viewsWithIds at that key's value.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                                          SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(root, bindings, viewsWithIds);
        if (numBindings > 0) {
            bindings[0] = root;
        }
        return bindings;
    }

    private static void mapView(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            try {
                place(bindings, Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length())), view);
            } catch (NumberFormatException ignored) {
                // not a binding slot tag
            }
        }
        if (viewsWithIds != null && view.getId() != View.NO_ID) {
            place(bindings, viewsWithIds.get(view.getId(), -1), view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapView(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    private static void place(Object[] bindings, int slot, View view) {
        if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
            bindings[slot] = view;
        }
    }
}
