package com.pelvelix.utils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class JsonUtilsTest {

    public static class Bean {
        private String name;
        private int count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    @Test
    public void one_mapper_under_both_names() {
        assertSame(JsonUtils.getMapper(), JsonUtils.getObjectMapper());
    }

    @Test
    public void unknown_properties_do_not_fail_parsing() throws Exception {
        JsonNode node = JsonUtils.getMapper().readTree("{\"name\":\"a\",\"count\":2,\"extra\":{\"x\":1}}");
        Bean bean = JsonUtils.convertNode(node, Bean.class);
        assertEquals("a", bean.getName());
        assertEquals(2, bean.getCount());
        assertEquals("a", JsonUtils.readValue(node.traverse(), Bean.class).getName());
    }

    @Test
    public void a_generic_type_is_read_from_a_parser() throws Exception {
        JsonNode node = JsonUtils.getMapper().readTree("[{\"name\":\"a\"},{\"name\":\"b\",\"more\":true}]");
        List<Bean> list = JsonUtils.parseByType(node.traverse(), new TypeReference<List<Bean>>() {
        });
        assertEquals(2, list.size());
        assertEquals("b", list.get(1).getName());
    }

    @Test
    public void toJson_writes_what_the_parsers_read_back() throws Exception {
        Bean bean = new Bean();
        bean.setName("n");
        bean.setCount(3);
        String json = JsonUtils.toJson(bean);
        Bean back = JsonUtils.treeToObject(JsonUtils.getMapper().readTree(json), Bean.class);
        assertEquals("n", back.getName());
        assertEquals(3, back.getCount());
        assertEquals("[\"x\",\"y\"]", JsonUtils.toJson(Arrays.asList("x", "y")));
    }
}
