package backend;

import com.google.gson.JsonObject;
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.Comment;
import com.qualatec.thrift.cloudcampus.Feed;
import com.qualatec.thrift.cloudcampus.FeedOperation;
import com.qualatec.thrift.cloudcampus.GetFeedListReq;
import com.qualatec.thrift.cloudcampus.GetFeedListRsp;
import com.qualatec.thrift.cloudcampus.GetFeedReq;
import com.qualatec.thrift.cloudcampus.GetFeedRsp;
import com.qualatec.thrift.cloudcampus.GetMyFeedListRsp;
import com.qualatec.thrift.cloudcampus.LinkText;
import com.qualatec.thrift.cloudcampus.MiniFeed;
import com.qualatec.thrift.cloudcampus.PostCommentReq;
import com.qualatec.thrift.cloudcampus.PostCommentRsp;
import com.qualatec.thrift.cloudcampus.PostFeedActionReq;
import com.qualatec.thrift.cloudcampus.PostFeedActionRsp;
import com.qualatec.thrift.cloudcampus.PostFeedReq;
import com.qualatec.thrift.cloudcampus.PostFeedRsp;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.common.CommonPageContext;
import com.qualatec.thrift.common.RetCode;
import com.qualatec.thrift.plugin.ClearCountReq;
import com.qualatec.thrift.plugin.ClearCountRsp;
import com.qualatec.thrift.plugin.Count;
import com.qualatec.thrift.plugin.CountType;
import com.qualatec.thrift.plugin.GetMainPluginListRsp;
import com.qualatec.thrift.plugin.GetNewsCategoryListRsp;
import com.qualatec.thrift.plugin.Plugin;
import com.qualatec.thrift.plugin.SyncCountRsp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in backend's class feed: the posts of each class from seed-feed.json and those posted
 * since, with their likes, collections and comments, and the topic circles shown above the feed;
 * and the home tab's plugins with each user's badge counts, which the user clears.
 */
final class FeedService {
    /** A post: the feed, the class (and activity, if any) it went to, and who collected it. */
    static class Post {
        long classId;
        long actId;
        long userId;
        Feed feed;
        transient Set<Long> collectors;
    }

    /** A seed message: to whom, from whom, on which post, its type and comment text. */
    static class Message {
        long userId;
        long actorId;
        long postId;
        int type;
        String text;
        long time;
    }

    /** MiniFeed types: a comment, a like, a collection of the user's post. */
    static final int MESSAGE_COMMENT = 1;
    static final String NEW_MESSAGES = "feed.newMyFeed";
    static final int MESSAGE_LIKE = 2;
    static final int MESSAGE_COLLECT = 3;

    /** A seed badge: the user it is shown to and its count. */
    static class Badge {
        long userId;
        Count count;
    }

    final List<Post> posts;
    final List<Plugin> topics;
    final List<Plugin> plugins;
    /** Each user's badge counts, by key. */
    final Map<Long, Map<String, Count>> counts = new ConcurrentHashMap<>();
    /** Each user's messages about their posts, newest last. */
    final Map<Long, List<MiniFeed>> messages = new ConcurrentHashMap<>();
    private final AtomicLong nextMessageId = new AtomicLong(9501);
    private final AtomicLong nextFeedId = new AtomicLong(8001);
    private final AtomicLong nextCommentId = new AtomicLong(9001);

    private FeedService(BackendState state) {
        JsonObject seed = state.readSeed("seed-feed.json");
        posts = new CopyOnWriteArrayList<>(state.seedList(seed, "posts", Post.class));
        for (Post post : posts) {
            List<Comment> comments = post.feed.commentList == null ? new ArrayList<>()
                    : post.feed.commentList;
            for (Comment comment : comments) {
                comment.setUser(state.users.get(comment.user.userId));
            }
            post.feed.setUser(state.users.get(post.userId)).setLikeList(new ArrayList<>())
                    .setCommentList(new CopyOnWriteArrayList<>(comments));
            post.collectors = ConcurrentHashMap.newKeySet();
        }
        topics = state.seedList(seed, "topics", Plugin.class);
        plugins = state.seedList(seed, "plugins", Plugin.class);
        for (Badge badge : state.seedList(seed, "counts", Badge.class)) {
            countsOf(badge.userId).put(badge.count.key, badge.count);
        }
        for (Message message : state.seedList(seed, "messages", Message.class)) {
            Post post = posts.stream().filter(p -> p.feed.feedId == message.postId).findFirst().get();
            messagesOf(message.userId).add(new MiniFeed().setFeedId(nextMessageId.getAndIncrement())
                    .setCreateTime(message.time).setType(message.type)
                    .setUser(state.users.get(message.actorId)).setOrigin(post.feed.deepCopy())
                    .setContent(new LinkText(message.text)));
        }
    }

    static void register(BackendServer server) {
        FeedService feeds = new FeedService(server.state);
        server.on("GetFeedListReq",
                call -> feeds.feedList(call.state, call.user(), call.body(GetFeedListReq.class)));
        server.on("PostFeedReq", call -> feeds.post(call.state, call.user(), call.body(PostFeedReq.class)));
        server.on("PostFeedActionReq",
                call -> feeds.action(call.user(), call.body(PostFeedActionReq.class)));
        server.on("PostCommentReq",
                call -> feeds.comment(call.user(), call.body(PostCommentReq.class)));
        server.on("GetFeedReq", call -> {
            UserInfo user = call.user();
            Post post = feeds.find(call.body(GetFeedReq.class).getFeedId());
            if (!isInClass(call.state, user, post.classId)) {
                throw new BackendError(RetCode.RetCode_Feed_NotExist, "not in your classes");
            }
            return new GetFeedRsp(viewOf(user, post));
        });
        server.on("GetMainPluginListReq", call -> {
            Map<String, Count> mine = feeds.countsOf(call.user().userId);
            List<Plugin> list = new ArrayList<>();
            for (Plugin plugin : feeds.plugins) {
                Count count = mine.get(plugin.key);
                list.add(count == null ? plugin : plugin.deepCopy().setCount(count));
            }
            return new GetMainPluginListRsp(list);
        });
        server.on("SyncCountReq",
                call -> new SyncCountRsp(new ArrayList<>(feeds.countsOf(call.user().userId).values())));
        server.on("ClearCountReq", call -> {
            feeds.countsOf(call.user().userId).remove(call.body(ClearCountReq.class).getKey());
            return new ClearCountRsp();
        });
        server.on("GetMyFeedListReq", call -> {
            List<MiniFeed> list = new ArrayList<>(feeds.messagesOf(call.user().userId));
            Collections.reverse(list);
            // The page context names no position: the whole list, and a context to go on from.
            return new GetMyFeedListRsp().setFeedList(list).setContext(new CommonPageContext())
                    .setHasMore(false).setFeedCount(list.size());
        });
        server.on("GetNewsCategoryListReq", call -> {
            call.user();
            return new GetNewsCategoryListRsp(new ArrayList<>(feeds.topics));
        });
    }

    private GetFeedListRsp feedList(BackendState state, UserInfo user, GetFeedListReq req) {
        List<Post> listed = new ArrayList<>();
        for (Post post : posts) {
            boolean mine = req.getClassId() != 0 ? post.classId == req.getClassId()
                    : isInClass(state, user, post.classId);
            if (mine && post.actId == req.getActId()) {
                listed.add(post);
            }
        }
        listed.sort(Comparator.comparingLong((Post p) -> p.feed.createTime).reversed());
        List<Feed> list = new ArrayList<>();
        for (Post post : listed) {
            list.add(viewOf(user, post));
        }
        // The page context names no position: the whole list, and a context to go on from.
        return new GetFeedListRsp().setFeedList(list).setContext(new CommonPageContext())
                .setHasMore(false).setFeedCount(list.size());
    }

    private PostFeedRsp post(BackendState state, UserInfo user, PostFeedReq req) throws BackendError {
        Post post = new Post();
        post.classId = classOf(state, user);
        post.actId = req.getActId();
        post.userId = user.getUserId();
        post.collectors = ConcurrentHashMap.newKeySet();
        post.feed = new Feed().setFeedId(nextFeedId.getAndIncrement()).setUser(user)
                .setContent(req.getContent()).setPhotoList(req.getPhotoList())
                .setCreateTime(System.currentTimeMillis()).setLikeList(new ArrayList<>())
                .setCommentList(new CopyOnWriteArrayList<>());
        posts.add(post);
        return new PostFeedRsp(req.getFakeId(), viewOf(user, post));
    }

    /** Likes, collections and deletions of a feed (by feed id), or of a comment (by its id). */
    private PostFeedActionRsp action(UserInfo user, PostFeedActionReq req) throws BackendError {
        long id = req.getActionId();
        if (req.getActionType() == FeedOperation.DeleteComment) {
            for (Post post : posts) {
                for (Comment comment : post.feed.commentList) {
                    if (comment.commentId == id) {
                        if (comment.user.userId != user.userId && post.userId != user.userId) {
                            throw new BackendError(RetCode.RetCode_Feed_WrongDel, "not yours");
                        }
                        post.feed.commentList.remove(comment);
                        return new PostFeedActionRsp();
                    }
                }
            }
            throw new BackendError(RetCode.RetCode_Feed_NotExist, "no such comment");
        }
        if (req.getActionType() == FeedOperation.CleanMessages) {
            if (id != user.userId) {
                throw new BackendError(RetCode.RetCode_NoPermission, "not yours");
            }
            messagesOf(user.userId).clear();
            return new PostFeedActionRsp();
        }
        Post post = find(id);
        synchronized (post) {
            switch (req.getActionType()) {
                case Like:
                    if (!isLiked(user, post)) {
                        post.feed.likeList.add(user);
                        notify(post.userId, user, post, MESSAGE_LIKE, null, null);
                    }
                    break;
                case Unlike:
                    post.feed.likeList.removeIf(liker -> liker.userId == user.userId);
                    break;
                case Collect:
                    if (post.collectors.add(user.userId)) {
                        notify(post.userId, user, post, MESSAGE_COLLECT, null, null);
                    }
                    break;
                case UnCollect:
                    post.collectors.remove(user.userId);
                    break;
                case DeleteFeed:
                    if (post.userId != user.userId) {
                        throw new BackendError(RetCode.RetCode_Feed_WrongDel, "not yours");
                    }
                    posts.remove(post);
                    break;
                default:
                    throw new BackendError(RetCode.RetCode_Feed_ActionType, "unknown action");
            }
        }
        return new PostFeedActionRsp();
    }

    private PostCommentRsp comment(UserInfo user, PostCommentReq req) throws BackendError {
        Post post = find(req.getFeedId());
        Comment comment = new Comment().setCommentId(nextCommentId.getAndIncrement())
                .setContent(req.getContent()).setCreateTime(System.currentTimeMillis())
                .setFeedId(post.feed.feedId).setReply(req.getReply()).setUser(user);
        post.feed.commentList.add(comment);
        notify(post.userId, user, post, MESSAGE_COMMENT, req.getContent(), req.getReply());
        if (req.getReply() != null && req.getReply().userId != post.userId) {
            notify(req.getReply().userId, user, post, MESSAGE_COMMENT, req.getContent(), req.getReply());
        }
        return new PostCommentRsp(comment.commentId);
    }

    /**
     * Tells a user of what another did to a post: a message in their list, and one more on their
     * "feed.newMyFeed" badge.
     */
    private void notify(long userId, UserInfo actor, Post post, int type, LinkText text,
            UserInfo reply) {
        if (userId == actor.userId) {
            return;
        }
        messagesOf(userId).add(new MiniFeed().setFeedId(nextMessageId.getAndIncrement())
                .setCreateTime(System.currentTimeMillis()).setType(type).setUser(actor)
                .setReply(reply).setOrigin(post.feed.deepCopy()).setContent(text));
        Count count = countsOf(userId).get(NEW_MESSAGES);
        int value = count == null ? 0 : Integer.parseInt(count.value);
        countsOf(userId).put(NEW_MESSAGES, new Count().setKey(NEW_MESSAGES)
                .setType(CountType.CountType_Num).setValue(String.valueOf(value + 1))
                .setTime(System.currentTimeMillis()));
    }

    List<MiniFeed> messagesOf(long userId) {
        return messages.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>());
    }

    Map<String, Count> countsOf(long userId) {
        return counts.computeIfAbsent(userId, id -> new ConcurrentHashMap<>());
    }

    Post find(long feedId) throws BackendError {
        for (Post post : posts) {
            if (post.feed.feedId == feedId) {
                return post;
            }
        }
        throw new BackendError(RetCode.RetCode_Feed_NotExist, "no such feed");
    }

    /** The feed as the user sees it: whether they liked and collected it. */
    static Feed viewOf(UserInfo user, Post post) {
        synchronized (post) {
            return post.feed.deepCopy().setIsLiked(isLiked(user, post))
                    .setIsCollected(post.collectors.contains(user.userId))
                    .setCollectedCount(post.collectors.size());
        }
    }

    private static boolean isLiked(UserInfo user, Post post) {
        for (UserInfo liker : post.feed.likeList) {
            if (liker.userId == user.userId) {
                return true;
            }
        }
        return false;
    }

    /** The first class the user belongs to; a user of none may not post. */
    static long classOf(BackendState state, UserInfo user) throws BackendError {
        for (ClassInfo classInfo : state.classes.values()) {
            if (isInClass(state, user, classInfo.getClassId())) {
                return classInfo.getClassId();
            }
        }
        throw new BackendError(RetCode.RetCode_No_Class, "no class");
    }

    /** A user belongs to the classes their profile names (a parent: their child's class). */
    static boolean isInClass(BackendState state, UserInfo user, long classId) {
        ClassInfo classInfo = state.classes.get(classId);
        return classInfo != null && user.getClassNames() != null
                && user.getClassNames().contains(classInfo.getClassName());
    }
}
