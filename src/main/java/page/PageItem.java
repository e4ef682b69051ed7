package page;

/**
 * One page of a pager, as its change listener is told about it.
 */
public class PageItem {
}
