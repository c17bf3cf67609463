package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FilterFactoriesKtTest {

    @Test
    public void eachSelectorPicksItsModeWhenSupported() {
        List<AntiBandingMode> supported = Arrays.asList(AntiBandingMode.FirstMode.INSTANCE, AntiBandingMode.ThirdMode.INSTANCE);

        assertSame(AntiBandingMode.FirstMode.INSTANCE, FilterFactoriesKt.forModeA().invoke(supported));
        assertNull(FilterFactoriesKt.forModeB().invoke(supported));
        assertSame(AntiBandingMode.ThirdMode.INSTANCE, FilterFactoriesKt.forModeC().invoke(supported));
        assertNull(FilterFactoriesKt.forModeD().invoke(supported));
    }
}
