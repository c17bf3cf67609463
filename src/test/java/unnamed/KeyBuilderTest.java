package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KeyBuilderTest {
    @Test
    public void buildsIndexedKeysAndRefusesIndexZero() {
        assertEquals("cm2", KeyBuilder.customMetricKey(2));
        assertEquals("promo1", KeyBuilder.promoKey(1));
        assertEquals("", KeyBuilder.productKey(0));
    }

    @Test
    public void eventParamsCopySetValuesAndDescribeSorted() {
        EventParams source = new EventParams();
        source.variableName = "load";
        source.timeInMillis = 25L;
        source.category = "timing";
        EventParams target = new EventParams();
        target.label = "home";
        source.copyTo(target);
        assertEquals("category=timing, label=home, timeInMillis=25, variableName=load", target.toString());
    }

    @Test
    public void prefixedMapPrefixesKeysAndDescribesSorted() {
        PrefixedMap map = new PrefixedMap();
        map.entries.put("2", "blue");
        map.entries.put("1", "red");
        Map<String, String> prefixed = map.withPrefix("cd");
        assertEquals("red", prefixed.get("cd1"));
        assertEquals("blue", prefixed.get("cd2"));
        assertEquals("1=red, 2=blue", map.toString());
    }
}
