package fly.fish.othersdk;

import com.cocos.game.GameTestBase;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChannelTest extends GameTestBase {
    @After
    public void unpaid() {
        ChannelSdk.paid = false;
    }

    @Test
    public void channelLoginSendsTheGuestAccount() {
        startGame(null);
        send("{\"ID\":1,\"data\":{\"loginUrl\":\"\",\"channel\":\"c1\",\"subChannel\":\"s1\",\"sdkType\":2}}");
        String msg = toGame().get(0);
        assertTrue(msg, msg.matches("\\Q" + GAME + "{data:{\"uid\":\"\\E[-0-9a-f]{36}\",\"guest\":true},ID:1\\}\\)"));
    }

    @Test
    public void channelPayIsUnpaidUntilATestSetsPaid() {
        startGame(null);
        String pay = "{\"ID\":2,\"data\":{\"payType\":3,\"data\":\"{\\\"orderId\\\":\\\"o1\\\",\\\"price\\\":6}\"}}";
        send(pay);
        ChannelSdk.paid = true;
        send(pay);
        assertEquals(Arrays.asList(GAME + "{ID:2,data:{status : 0}})", GAME + "{ID:2,data:{status : 1}})"), toGame());
    }

    @Test
    public void alipayWithNoAppOrNetworkIsUnpaid() throws Exception {
        startGame(null);
        send("{\"ID\":2,\"data\":{\"payType\":2,\"data\":\"{\\\"post\\\":\\\"app_id=1&biz_content=x&sign=s\\\"}\"}}");
        waitFor(() -> !toGame().isEmpty());
        assertEquals(Arrays.asList(GAME + "{ID:2,data:{status : 0}})"), toGame());
    }

    @Test
    public void rewardedAdAnswersByPlacement() {
        startGame(null);
        send("{\"ID\":7,\"data\":{\"ads\":\"a1\"}}");
        send("{\"ID\":4,\"data\":{\"placementID\":\"p1\"}}");
        send("{\"ID\":4,\"data\":{\"placementID\":\"\"}}");
        assertEquals(Arrays.asList(GAME + "{ID:4,data:{status : 1}})", GAME + "{ID:4,data:{status : 0}})"), toGame());
    }
}
