package cz.zalbenix.wicketspring.ws.api;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cz.zalbenix.wicketspring.SpringRestConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration(classes = SpringRestConfiguration.class)
public class QuestionApiTest {

    @Autowired
    private WebApplicationContext context;

    @Test
    public void answersTheQuestion() throws Exception {
        MockMvcBuilders.webAppContextSetup(context).build().perform(get("/question"))
            .andExpect(status().isOk())
            .andExpect(content().string("{\"answer\":42}"));
    }

}
