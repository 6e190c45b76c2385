package backend;

import com.google.gson.JsonObject;
import com.qualatec.thrift.cloudcampus.Amusement;
import com.qualatec.thrift.cloudcampus.AmusementClassInfo;
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.Comment;
import com.qualatec.thrift.cloudcampus.Feed;
import com.qualatec.thrift.cloudcampus.FeedOperation;
import com.qualatec.thrift.cloudcampus.GetAmusementReq;
import com.qualatec.thrift.cloudcampus.GetAmusementRsp;
import com.qualatec.thrift.cloudcampus.GetAmusementStatisticsRsp;
import com.qualatec.thrift.cloudcampus.GetFavoriteListReq;
import com.qualatec.thrift.cloudcampus.GetFavoriteListRsp;
import com.qualatec.thrift.cloudcampus.GetFeedListReq;
import com.qualatec.thrift.cloudcampus.GetFeedListRsp;
import com.qualatec.thrift.cloudcampus.GetFeedReq;
import com.qualatec.thrift.cloudcampus.GetFeedRsp;
import com.qualatec.thrift.cloudcampus.GetMyAmusementListRsp;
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
import com.qualatec.thrift.cloudcampus.UserRole;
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

    /** A class activity: the classes taking part and who started it. */
    static class Activity {
        long creatorId;
        List<Long> classIds;
        Amusement amusement;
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
    static final int MESSAGE_LIKE = 2;
    static final int MESSAGE_COLLECT = 3;
    /** The badge that counts a user's unread messages. */
    static final String NEW_MESSAGES = "feed.newMyFeed";

    /** A seed badge: the user it is shown to and its count. */
    static class Badge {
        long userId;
        Count count;
    }

    final List<Post> posts;
    final List<Plugin> topics;
    final List<Plugin> plugins;
    final List<Activity> activities;
    /** Holds each user's badge counts. */
    private final BackendState state;
    /** Each user's messages about their posts, newest last. */
    final Map<Long, List<MiniFeed>> messages = new ConcurrentHashMap<>();
    private final AtomicLong nextMessageId = new AtomicLong(9501);
    private final AtomicLong nextFeedId = new AtomicLong(8001);
    private final AtomicLong nextCommentId = new AtomicLong(9001);

    private FeedService(BackendState state) {
        this.state = state;
        JsonObject seed = BackendState.readSeed("seed-feed.json");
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
        activities = state.seedList(seed, "amusements", Activity.class);
        for (Activity activity : activities) {
            activity.amusement.setUser(state.users.get(activity.creatorId));
        }
        for (Badge badge : state.seedList(seed, "counts", Badge.class)) {
            countsOf(badge.userId).put(badge.count.key, badge.count);
        }
        for (Message message : state.seedList(seed, "messages", Message.class)) {
            Post post = posts.stream().filter(p -> p.feed.feedId == message.postId)
                    .findFirst().get();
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
        server.on("PostFeedReq",
                call -> feeds.post(call.state, call.user(), call.body(PostFeedReq.class)));
        server.on("PostFeedActionReq",
                call -> feeds.action(call.user(), call.body(PostFeedActionReq.class)));
        server.on("PostCommentReq",
                call -> feeds.comment(call.user(), call.body(PostCommentReq.class)));
        server.on("GetFeedReq", call -> {
            UserInfo user = call.user();
            Post post = feeds.find(call.body(GetFeedReq.class).getFeedId());
            // An activity's posts are open to all; a class feed's only to its class.
            if (post.actId == 0 && !isInClass(call.state, user, post.classId)) {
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
        server.on("SyncCountReq", call -> new SyncCountRsp(
                new ArrayList<>(feeds.countsOf(call.user().userId).values())));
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
        server.on("GetFavoriteListReq", call -> feeds.growRecord(call.state, call.user(),
                call.body(GetFavoriteListReq.class).getUserId()));
        server.on("GetMyAmusementListReq", call -> {
            UserInfo user = call.user();
            List<Amusement> list = new ArrayList<>();
            for (Activity activity : feeds.activities) {
                if (activity.classIds.stream().anyMatch(id -> isInClass(call.state, user, id))) {
                    list.add(feeds.viewOf(call.state, activity, 0));
                }
            }
            list.sort(Comparator.comparingLong((Amusement a) -> a.createTime).reversed());
            return new GetMyAmusementListRsp().setAmusementList(list)
                    .setContext(new CommonPageContext()).setHasMore(false)
                    .setAmusementCount(list.size());
        });
        server.on("GetAmusementReq", call -> {
            UserInfo user = call.user();
            GetAmusementReq req = call.body(GetAmusementReq.class);
            Activity activity = feeds.activity(req.getAmusementId());
            boolean takesPart = activity.classIds.stream()
                    .anyMatch(id -> isInClass(call.state, user, id));
            return new GetAmusementRsp(feeds.viewOf(call.state, activity, req.getClassId()),
                    !takesPart);
        });
        server.on("GetAmusementStatisticsReq", call -> {
            UserInfo user = call.user();
            if (user.role != UserRole.Teacher && user.role != UserRole.SchoolManager) {
                throw new BackendError(RetCode.RetCode_NoPermission, "teachers and leaders only");
            }
            List<Amusement> list = new ArrayList<>();
            for (Activity activity : feeds.activities) {
                list.add(feeds.viewOf(call.state, activity, 0));
            }
            return new GetAmusementStatisticsRsp().setAmusementList(list)
                    .setContext(new CommonPageContext()).setHasMore(false)
                    .setTotalAmusementCount(list.size());
        });
        server.on("GetNewsCategoryListReq", call -> {
            call.user();
            return new GetNewsCategoryListRsp(new ArrayList<>(feeds.topics));
        });
    }

    private GetFeedListRsp feedList(BackendState state, UserInfo user, GetFeedListReq req) {
        List<Post> listed = new ArrayList<>();
        for (Post post : posts) {
            // An activity's wall shows the posts of all its classes, the class feed only one's own.
            boolean mine = req.getClassId() != 0 ? post.classId == req.getClassId()
                    : req.getActId() != 0 || isInClass(state, user, post.classId);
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

    Activity activity(long actId) throws BackendError {
        for (Activity activity : activities) {
            if (activity.amusement.actId == actId) {
                return activity;
            }
        }
        throw new BackendError(RetCode.RetCode_Amusement_NotExist, "no such activity");
    }

    /**
     * An activity with its counts: the posts (of one class, or of all when classId is 0) and
     * which of its classes took part.
     */
    Amusement viewOf(BackendState state, Activity activity, long classId) {
        List<AmusementClassInfo> classInfos = new ArrayList<>();
        List<ClassInfo> classList = new ArrayList<>();
        int used = 0;
        int taking = 0;
        long likes = 0;
        long comments = 0;
        for (long id : activity.classIds) {
            ClassInfo classInfo = state.classes.get(id);
            classList.add(classInfo);
            int count = 0;
            for (Post post : posts) {
                if (post.actId == activity.amusement.actId && post.classId == id) {
                    count++;
                    if (classId == 0 || classId == id) {
                        used++;
                        likes += post.feed.likeList.size();
                        comments += post.feed.commentList.size();
                    }
                }
            }
            taking += count > 0 ? 1 : 0;
            classInfos.add(new AmusementClassInfo().setClassId(id)
                    .setClassName(classInfo.className).setFeedCount(String.valueOf(count)));
        }
        return activity.amusement.deepCopy().setClassList(classList).setClassId(classId)
                .setAmusementClassInfoList(classInfos).setUseCount(used).setLikeCount(likes)
                .setCommentCount(comments).setParticipationClassesCount(taking)
                .setNonParticipationClassesCount(activity.classIds.size() - taking)
                .setParticipationRatio(String.valueOf(taking * 100 / activity.classIds.size()))
                .setCurSeverTimeStamp(System.currentTimeMillis());
    }

    /**
     * A user's grow record: their own posts and those they collected, newest first, as far as the
     * viewer may see them; it starts at the oldest.
     */
    private GetFavoriteListRsp growRecord(BackendState state, UserInfo viewer, long userId) {
        List<Post> listed = new ArrayList<>();
        for (Post post : posts) {
            if ((post.userId == userId || post.collectors.contains(userId)) && post.actId == 0
                    && isInClass(state, viewer, post.classId)) {
                listed.add(post);
            }
        }
        listed.sort(Comparator.comparingLong((Post p) -> p.feed.createTime).reversed());
        List<Feed> list = new ArrayList<>();
        for (Post post : listed) {
            list.add(viewOf(viewer, post));
        }
        long joinTime = list.isEmpty() ? System.currentTimeMillis()
                : list.get(list.size() - 1).createTime;
        return new GetFavoriteListRsp().setFeedList(list).setContext(new CommonPageContext())
                .setHasMore(false).setJoinTime(joinTime);
    }

    private PostFeedRsp post(BackendState state, UserInfo user, PostFeedReq req)
            throws BackendError {
        if (req.getActId() != 0) {
            activity(req.getActId());
        }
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
            notify(req.getReply().userId, user, post, MESSAGE_COMMENT, req.getContent(),
                    req.getReply());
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
        return state.countsOf(userId);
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
        Set<Long> classIds = ConfigService.classIdsOf(state, user);
        if (classIds.isEmpty()) {
            throw new BackendError(RetCode.RetCode_No_Class, "no class");
        }
        return classIds.iterator().next();
    }

    /** Whether the user belongs to the class, by the backend's one membership rule. */
    static boolean isInClass(BackendState state, UserInfo user, long classId) {
        return ConfigService.classIdsOf(state, user).contains(classId);
    }
}
