package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualatec.thrift.cloudcampus.CreditOperation;
import com.qualatec.thrift.cloudcampus.CreditRankTuple;
import com.qualatec.thrift.cloudcampus.ExchangeScaleRsp;
import com.qualatec.thrift.cloudcampus.ExchangeUserCreditReq;
import com.qualatec.thrift.cloudcampus.ExchangeUserCreditRsp;
import com.qualatec.thrift.cloudcampus.GetSchoolTeacherCreditRankRsp;
import com.qualatec.thrift.cloudcampus.GetUserCreditOperationListReq;
import com.qualatec.thrift.cloudcampus.GetUserCreditOperationListRsp;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.common.CommonPageContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in backend's garden (teacher points, "flowers"): each teacher's points and their
 * history from seed-garden.json, the points that publishing earns (named in the reply's
 * pointCard), the exchange of points at the school's scale, and the school's ranking of teachers
 * by points.
 */
final class GardenService {
    /** A teacher's points card: the total and its history, newest first. */
    static class Card {
        long userId;
        String name;
        String title;
        long total;
        List<CreditOperation> operations = new CopyOnWriteArrayList<>();
    }

    final long scale;
    final String exchangeSiteUrl;
    final long prevMonday;
    final List<Card> cards;
    /** The points each rewarded action earns, by the action's name in the history. */
    final Map<String, Integer> rewards = new HashMap<>();
    private final AtomicLong nextCmdId = new AtomicLong(9001);

    private GardenService(BackendState state) {
        JsonObject seed = BackendState.readSeed("seed-garden.json");
        scale = seed.get("scale").getAsLong();
        exchangeSiteUrl = seed.get("exchangeSiteUrl").getAsString();
        prevMonday = seed.get("prevMonday").getAsLong();
        cards = new CopyOnWriteArrayList<>(state.seedList(seed, "cards", Card.class));
        for (Map.Entry<String, JsonElement> reward : seed.getAsJsonObject("rewards").entrySet()) {
            rewards.put(reward.getKey(), reward.getValue().getAsInt());
        }
    }

    /** The garden of a running server. */
    static GardenService of(BackendServer server) {
        return server.service(GardenService.class);
    }

    static void register(BackendServer server) {
        GardenService garden = new GardenService(server.state);
        server.keep(garden);
        server.on("GetUserCreditOperationListReq", call -> garden.operations(call.user(),
                call.body(GetUserCreditOperationListReq.class)));
        server.on("ExchangeScaleReq", call -> {
            call.user();
            return new ExchangeScaleRsp(garden.scale);
        });
        server.on("ExchangeUserCreditReq", call -> garden.exchange(call.user(),
                call.body(ExchangeUserCreditReq.class).getExchangeAmount()));
        server.on("GetSchoolTeacherCreditRankReq", call -> {
            call.user();
            return garden.rank();
        });
    }

    private GetUserCreditOperationListRsp operations(UserInfo user,
                                                     GetUserCreditOperationListReq req) {
        Card card = cardOf(user);
        // The page context names no position, so each request is answered with the whole list
        // and a new context.
        return new GetUserCreditOperationListRsp().setTotalCredit(card.total)
                .setOperations(new ArrayList<>(card.operations)).setContext(new CommonPageContext())
                .setHasMore(false).setEnableExchange(true).setExchangeSiteUrl(exchangeSiteUrl);
    }

    /** Spends amount times the scale in points when the card holds them; else nothing. */
    private synchronized ExchangeUserCreditRsp exchange(UserInfo user, long amount) {
        Card card = cardOf(user);
        long cost = amount * scale;
        if (amount <= 0 || card.total < cost) {
            return new ExchangeUserCreditRsp(0, false);
        }
        record(card, "兑换", (int) -cost);
        return new ExchangeUserCreditRsp(cost, true);
    }

    /**
     * Adds the points the action earns to the caller's card and names them in the reply's
     * pointCard, as the app shows them; passes the action's answer on.
     */
    <T> T award(Call call, String action, T rsp) throws BackendError {
        int credits = rewards.get(action);
        synchronized (this) {
            record(cardOf(call.user()), action, credits);
        }
        call.replyExt.put("pointCard", action + " +" + credits);
        return rsp;
    }

    /** Adds the points (or spends them, when negative) and puts the change first in the history. */
    private void record(Card card, String action, int credits) {
        card.total += credits;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        card.operations.add(0, new CreditOperation(action, credits, time,
                nextCmdId.getAndIncrement()));
    }

    private GetSchoolTeacherCreditRankRsp rank() {
        List<Card> sorted = new ArrayList<>(cards);
        sorted.sort(Comparator.comparingLong((Card c) -> c.total).reversed());
        List<CreditRankTuple> top = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) {
            Card card = sorted.get(i);
            top.add(new CreditRankTuple().setUserId(card.userId).setName(card.name)
                    .setTitle(card.title).setPoint(String.valueOf(card.total)).setRank(i + 1)
                    .setAvatar(""));
        }
        return new GetSchoolTeacherCreditRankRsp(prevMonday, top);
    }

    /** The user's card; a user without points gets an empty one. */
    private synchronized Card cardOf(UserInfo user) {
        for (Card card : cards) {
            if (card.userId == user.getUserId()) {
                return card;
            }
        }
        Card card = new Card();
        card.userId = user.getUserId();
        card.name = user.getNickName();
        cards.add(card);
        return card;
    }
}
