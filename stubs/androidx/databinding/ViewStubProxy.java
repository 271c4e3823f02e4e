package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Stand-in for the data-binding runtime's ViewStubProxy, which is not served: a ViewStub in a
 * binding, which gives its inflated root once inflated.
 */
public class ViewStubProxy {
    private ViewStub viewStub;
    private View root;

    public ViewStubProxy(ViewStub viewStub) {
        this.viewStub = viewStub;
        viewStub.setOnInflateListener((stub, inflated) -> {
            root = inflated;
            this.viewStub = null;
        });
    }

    public boolean isInflated() {
        return root != null;
    }

    /** The inflated root, null before inflation. */
    public View getRoot() {
        return root;
    }

    /** The stub, null once inflated. */
    public ViewStub getViewStub() {
        return viewStub;
    }
}
