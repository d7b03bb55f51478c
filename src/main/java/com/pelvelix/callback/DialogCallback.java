package com.pelvelix.callback;

/**
 * Receives what a dialog reports back to its host (see BaseDialog).
 */
public interface DialogCallback extends ResultCallback {
}
