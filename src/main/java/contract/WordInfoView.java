package contract;

/**
 * Marks a screen that shows word info of an answer; its callbacks come through AnswerDetailView.
 */
public interface WordInfoView {
}
