package app.pager;

/**
 * One page a PagerAdapter creates.
 */
public class PagerItem {
}
