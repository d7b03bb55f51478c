package pelvelix.tornerio.com.lib_swap_recycleview;

/**
 * What a screen implements to give its list rows a menu; it serves every adapter that takes a
 * {@link SwapMenuListener} or a {@link SwapMenuCallback}.
 */
public interface SwipeMenuCreator extends SwapMenuListener, SwapMenuCallback {
}
