package pelvelix.tornerio.com.lib_swap_recycleview;

/**
 * A {@link SwipeMenuBuilder} for a screen that may supply no menu (create() returning null).
 */
public interface SwipeMenuViewCreator extends SwipeMenuBuilder {
}
