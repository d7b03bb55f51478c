package pelvelix.tornerio.com.lib_swap_recycleview;

/**
 * A {@link SwipeMenuBuilder} as the message adapter takes it.
 */
public interface SwapMenuListener extends SwipeMenuBuilder {
}
