package pelvelix.tornerio.com.lib_swap_recycleview;

/**
 * A {@link SwipeMenuBuilder} as the collection adapter takes it.
 */
public interface SwapMenuCallback extends SwipeMenuBuilder {
}
