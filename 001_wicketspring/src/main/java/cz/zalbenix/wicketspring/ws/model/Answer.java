/*
 * Immutable REST response body; its getter yields the single JSON property answer.
 */
package cz.zalbenix.wicketspring.ws.model;

public class Answer {
  private final Integer answer;

  public Answer(Integer answer) {
    this.answer = answer;
  }

  public Integer getAnswer() {
    return answer;
  }

}
