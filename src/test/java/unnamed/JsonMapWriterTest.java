package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

public class JsonMapWriterTest {

    @Test
    public void writesValuesAsStringsAndNullAsNull() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "1");
        map.put("b", null);
        StringBuilder json = new StringBuilder("x=");

        JsonMapWriter.appendJsonMap(json, map);

        assertEquals("x={\"a\":\"1\",\"b\":null}", json.toString());
    }
}
