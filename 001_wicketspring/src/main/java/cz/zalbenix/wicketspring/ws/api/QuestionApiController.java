/*
 * Implements QuestionApi by returning a 200 response whose body is an Answer holding 42, which the
 * test expects as {"answer":42}.
 */
package cz.zalbenix.wicketspring.ws.api;

import cz.zalbenix.wicketspring.ws.model.Answer;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;

@Controller
public class QuestionApiController implements QuestionApi {

    @Override
    public ResponseEntity<Answer> getAnswer() {
        return ResponseEntity.ok(new Answer(42));
    }

}
