// Stand-in for AutoSize's CustomAdapt (me.jessyan.autosize), which is not served: the interface a
// page implements to give AutoSize its own design size. AutoSize itself is absent, so the pages'
// own density code is what runs.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
