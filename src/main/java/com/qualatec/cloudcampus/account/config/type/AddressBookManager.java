/*
 * Keeps the server's contact list in a database table through personDao and mirrors it in two
 * in-memory indexes: groupMap, from group name to members in server order, and personMap, from
 * user id string to person. saveAddressBook first empties the table, turns each server Group and
 * Person into PersonBean rows, and then saveGroups swaps in fresh indexes and writes the rows.
 * Most readers try the indexes first and fall back to database queries when the indexes are empty
 * or miss, while findPerson and queryPersonById go straight to the database. The two update
 * methods change cached beans and then write them through personDao.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.util.PinyinUtils;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.ConfigUpdater;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.thrift.cloudcampus.AddressBook;
import com.qualatec.thrift.cloudcampus.GetAddressBookRsp;
import com.qualatec.thrift.cloudcampus.Group;
import com.qualatec.thrift.cloudcampus.Person;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.qualatec.appframework.log.AppLogger;
import rx.Observable;

/**
 * 通讯录管理类
 * <p/>
 * 该类实现了通讯录信息的接受、存储。
 * 提供了相关通讯录信息的查询功能。
 * <p/>
 * 存储方式：使用sqlite数据库存储，使用ormlite进行操作。
 * 按照组名来分组，同组中有不同的{@link PersonBean}对象。
 */
public class AddressBookManager {

    private static final String LOG_TAG = DatabaseHelper.class.getSimpleName();

    /**
     * Table access for PersonBean rows with Long ids; the stored rows outlive clearCache and serve
     * as the fallback for every lookup that misses the indexes.
     */
    private BaseDao<PersonBean, Long> personDao;
    /**
     * Group name to member list. LinkedHashMap keeps the order in which groups arrived. The map is
     * only ever replaced as a whole, never edited, and volatile lets a reader on another thread
     * see the newest replacement.
     */
    private volatile Map<String, List<PersonBean>> groupMap;
    /**
     * User id to person, keyed by the id as a string, so user 1024 is stored under "1024".
     */
    private volatile Map<String, PersonBean> personMap;

    // 单例实现
    private static AddressBookManager instance = null;

    /**
     * Both maps start empty rather than null, so readers that check isEmpty work before the first
     * save.
     */
    private AddressBookManager() {
        personDao = new BaseDao<>(PersonBean.class);
        groupMap = new LinkedHashMap<>();
        personMap = new HashMap<>();
    }

    /**
     * Lazy creation: the second null check inside the lock stops two threads that both saw null
     * from building two managers.
     */
    public static AddressBookManager getInstance() {
        if (instance == null) {
            synchronized (AddressBookManager.class) {
                if (instance == null) {
                    instance = new AddressBookManager();
                }
            }
        }
        return instance;
    }

    /**
     * 保存通讯录信息
     *
     * @param rsp 从服务器拉取到的通讯录信息
     */
    public void saveAddressBook(GetAddressBookRsp rsp) {
        // getPersonCount deletes every stored row and returns the delete result. A result of -1
        // means the delete failed; in that case nothing below runs and the old cache is left as it
        // was.
        int size = getInstance().getPersonCount();
        AppLogger.debug("deleteAll addressInfo:" + size);
        if (size != -1) {
            Map<String,List<PersonBean>> groups = new LinkedHashMap<>();
            AddressBook newAddressBook = rsp.getAddressBook();
            // With no address book in the response, groups stays empty and saveGroups still runs,
            // so the indexes are emptied to match the already emptied table.
            if (newAddressBook != null) {
                for (Group group : newAddressBook.getGroupList()) {
                    List<PersonBean> personList = new ArrayList<>();
                    List<Person> personBeanList = group.getPersonList();
                    for (Person person : personBeanList) {
                        PersonBean personBean = new PersonBean();
                        personBean.groupName = group.getGroupName();
                        personBean.avatarUrl = person.getAvatarUrl();
                        personBean.name = person.getName();
                        personBean.tel = person.getTel();
                        personBean.note = person.getNote();
                        personBean.userId = person.getUserId();
                        personBean.gender = person.getGender();
                        personBean.role = person.getRole();
                        // Both pinyin forms are derived from the name here so they are stored with
                        // the row.
                        personBean.spell = PinyinUtils.toSpell(person.getName());
                        personBean.pinYinName = PinyinUtils.toPinYin(person.getName());

                        personList.add(personBean);
                    }
                    // A group name that appears twice keeps only its later list, so members of the
                    // earlier group are neither indexed nor stored.
                    groups.put(group.getGroupName(), personList);
                }
            }
            saveGroups(groups);
        }
    }

    /**
     * Publishes the new indexes before the database write, so in-memory reads see the new data
     * even while rows are still being written.
     */
    private void saveGroups(Map<String, List<PersonBean>> groups) {
        clearCache();
        indexPersons(groups);
        for (Map.Entry<String, List<PersonBean>> entry : groups.entrySet()) {
            List<PersonBean> persons = entry.getValue();
            // Rows are written one group at a time; a person listed in two groups produces one
            // bean per group.
            personDao.createOrUpdateAll(persons);
        }
        AppLogger.debug("save AddressInfo Success");
    }

    /**
     * 为通讯录信息建立内存快速索引
     * @param groups 通讯录信息
     */
    private void indexPersons(Map<String,List<PersonBean>> groups) {
        // Builds into a fresh map and assigns it only when it is complete, so a reader never sees
        // a half-filled personMap.
        Map<String, PersonBean> persons = new HashMap<>();
        Iterator<Map.Entry<String, List<PersonBean>>> iterator = groups.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<PersonBean>> entry = iterator.next();
            for (PersonBean personBean : entry.getValue()) {
                // Appending "" turns the long id into the string key used by the lookups. If the
                // same user id appears in two groups, the bean from the later group wins.
                persons.put(personBean.userId + "", personBean);
            }
        }
        groupMap = groups;
        personMap = persons;
    }


    /**
     * 清除缓存
     */
    public void clearCache() {
        // New maps are assigned rather than clearing the old ones in place, so a reader still
        // holding the old reference keeps a consistent view. After this call, lookups fall back to
        // the database.
        personMap = new HashMap<>();
        groupMap = new LinkedHashMap<>();
    }

    /**
     * 根据id查找Person对象
     *
     * @param id 联系人内部id
     * @return 联系人实例
     */
    public PersonBean queryPersonById(long id) {
        // Matches on the userId column and returns the first row, so duplicate rows for one user
        // yield whichever the query returns first. An SQLException yields null.
        try {
            List<PersonBean> result = personDao.getDao().queryBuilder().where().eq("userId", id).query();

            if (StringUtils.isNotEmpty(result)) {
                return result.get(0);
            }
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 根据id查找名称，找不到时返回id本身
     */
    public String getPersonName(String id) {
        // Falls back to the id text itself, so an unknown "1024" comes back as "1024".
        PersonBean person = findPerson(id);
        if (!StringUtils.isEmpty(person)) {
            return person.name;
        }
        return id;
    }

    /**
     * 根据id查找头像地址，找不到时返回空字符串
     */
    public String getPersonAvatarUrl(String id) {
        PersonBean person = findPerson(id);
        // An unknown id gives "" rather than null.
        return !StringUtils.isEmpty(person) ? person.avatarUrl : "";
    }

    /**
     * 根据Id查找联系人详细信息
     * @param id 内部id
     * @return 联系人详细信息
     */
    public PersonBean findPerson(String id) {
        PersonBean person = null;
        try {
            // An empty id skips the query and gives null.
            if (StringUtils.isNotEmpty(id)) {
                // Non-numeric text such as "abc" makes Long.valueOf throw; the catch below turns
                // that into null.
                person = queryPersonById(Long.valueOf(id));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return person;
    }

    /**
     * 根据Id列表查找相应的联系人信息列表
     * @param ids 联系人id列表
     * @return 联系人信息列表
     */
    public List<PersonBean> getPersonsByIds(List<String> ids) {
        // The result follows the order of ids and leaves out ids that match no one, so it can be
        // shorter than ids. Any exception stops the loop and returns what was collected so far. A
        // null ids list therefore returns an empty list.
        List<PersonBean> users = new ArrayList<>();
        try {

            for (String id : ids) {
                PersonBean personBean;
                // The cache is checked first; a miss costs one database query through findPerson.
                if (personMap.containsKey(id)) {
                    personBean = personMap.get(id);
                } else {
                    personBean = findPerson(id);
                }
                if (personBean != null) {
                    users.add(personBean);
                }
            }
        } catch (Exception e) {
            AppLogger.error(LOG_TAG, "获取群组信息失败！");
            e.printStackTrace();
        }
        return users;
    }

    /**
     * 查询AddressBook
     *
     * @return AddressBook
     */
    public Map<String, List<PersonBean>> getGroupMap() {
        // When the cache is empty, the map is rebuilt from the database with one query for the
        // group names and then one query per group. The rebuilt map is not stored in groupMap, so
        // every call repeats these queries until saveGroups fills the cache.
        if (groupMap == null || groupMap.isEmpty()) {
            Map<String, List<PersonBean>> personList = new LinkedHashMap<>();
            try {
                List<PersonBean> result = personDao.getDao().queryBuilder()
                        .orderBy("id", true)
                        .groupBy("groupName").selectColumns("groupName").query();
                for (PersonBean personBean : result) {
                    List<PersonBean> personBeen = personDao.queryForEq("groupName", personBean.groupName);
                    personList.put(personBean.groupName, personBeen);
                }
            } catch (java.sql.SQLException e) {
                AppLogger.error(LOG_TAG, "查询PersonBean数据库失败！");
                e.printStackTrace();
            }
            // If the name query fails, the method returns an empty map, or a partial map if a
            // later per-group query throws.
            return personList;
        }

        return groupMap;
    }

    /**
     * 查询通讯录的组名列表
     *
     * @return 组名列表
     */
    public List<String> getGroupNames() {
        List<String> personList = new ArrayList<>();
        // Same database fallback as getGroupMap, but only the names are read.
        if(groupMap == null || groupMap.isEmpty()) {
            try {
                List<PersonBean> result = personDao.getDao().queryBuilder()
                        .orderBy("id", true)
                        .groupBy("groupName").selectColumns("groupName").query();
                for (PersonBean personBean : result) {
                    personList.add(personBean.groupName);
                }
            } catch (java.sql.SQLException e) {
                AppLogger.error(LOG_TAG, "查询PersonBean数据库失败！");
                e.printStackTrace();
            }
        } else {
            // LinkedHashMap key order keeps the group order from the last save.
            for(String str : groupMap.keySet()) {
                personList.add(str);
            }
        }
        return personList;
    }

    public Observable<List<String>> observeGroupNames() {
        // Each subscription runs the name lookup again, on the thread that subscribes.
        return Observable.create(new GroupNamesOnSubscribe(this));
    }

    /**
     * 查询某个组群下全部成员
     *
     * @param groupName 组名
     * @return 该组的成员列表
     */
    public List<PersonBean> getPersonsInGroup(String groupName) {
        List<PersonBean> result;
        // The field is read once, so the containsKey check and the get use the same map even if
        // another thread swaps groupMap in between.
        Map<String, List<PersonBean>> groups = groupMap;
        if(groups.containsKey(groupName)) {
            result = groups.get(groupName);
        } else {
            try {
                // A group that is missing from the cache is read from the database; an
                // SQLException gives an empty list.
                result = personDao.getDao().queryBuilder().where().eq("groupName", groupName).query();
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
                result = new ArrayList<>();
            }
        }

        return result;
    }

    /**
     * 清空数据库中的联系人信息
     *
     * @return 删除结果，-1表示失败
     */
    public int getPersonCount() {
        // Deletes every person row and passes on deleteAll's result, where -1 means failure. The
        // in-memory indexes are not touched.
        return personDao.deleteAll();
    }

    /**
     * 查询数量
     *
     * @return 数量
     */
    public int getGroupCount() {
        // Counts all stored person rows.
        int groupSize = personDao.count();
        return groupSize;
    }

    /**
     * 更新一个联系人信息
     *
     * @param personBean 要被更新的联系人的信息
     */
    public int updatePerson(PersonBean personBean) {
        // Only imageList is copied onto the cached bean; the other fields of the cached bean stay
        // as they were. The passed bean is then written to the database whether or not it was
        // cached.
        Map<String, PersonBean> persons = personMap;
        if(persons.containsKey(String.valueOf(personBean.userId))) {
            persons.get(String.valueOf(personBean.userId)).imageList = personBean.imageList;
        }
        return personDao.update(personBean);
    }

    /**
     * Works only for persons in personMap. The cached bean is changed in place and then written.
     * An uncached id returns -1 and writes nothing.
     */
    public int updateAvatarUrl(long id, String avatarUrl) {
        int result = -1;
        Map<String, PersonBean> persons = personMap;
        if(persons.containsKey(String.valueOf(id))) {
            PersonBean personBean = persons.get(String.valueOf(id));
            personBean.avatarUrl = avatarUrl;
            result = personDao.update(personBean);
        }

        return result;
    }

    /**
     * 快捷方法，判断是否需要刷新通讯录信息
     */
    public static boolean shouldRefreshAddressBook() {
        // With no groups in the cache or the database, the stored timestamp for this user is reset
        // to 0 under a key made of the update type's text followed by the user id. The method then
        // returns false. Otherwise ConfigUpdater decides.
        if (StringUtils.isEmpty(getInstance().getGroupMap())) {
            // 数据库中找不到信息时，应清除时间戳缓存。
            long userId = AccountManager.getInstance().getUserId();
            CacheUtil.put(BaseApplication.getContext(), UpdateType.UpdateAddressBook.toString() + userId, 0L);
            return false;
        } else {
            return ConfigUpdater.hasUpdated(UpdateType.UpdateAddressBook);
        }
    }
}
