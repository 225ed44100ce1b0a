/*
 * Declares the question REST endpoint, a GET on /question that produces JSON, with Swagger
 * metadata that documents its 200, 404 and 500 responses.
 */
package cz.zalbenix.wicketspring.ws.api;

import cz.zalbenix.wicketspring.ws.model.Answer;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Api(value = "question", description = "the question API")
public interface QuestionApi {

    /**
     * These Swagger annotations only describe the operation in generated API docs; they do not
     * change what the method returns.
     */
    @ApiOperation(value = "Asks the ultimate question", notes = "", response = Answer.class, tags={  })
        @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "successful operation", response = Answer.class),
        @ApiResponse(code = 404, message = "Not Found; Answer not found", response = Answer.class),
        @ApiResponse(code = 500, message = "Internal Server Error", response = Answer.class) })
    @RequestMapping(value = "/question",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<Answer> getAnswer() {
        // The default body answers with status 200 and no Answer body; an implementing class can
        // override getAnswer to return one.
        return new ResponseEntity<Answer>(HttpStatus.OK);
    }

}
