package backend;

import com.qualatec.thrift.cloudcampus.CheckConfigUpdateReq;
import com.qualatec.thrift.cloudcampus.CheckConfigUpdateRsp;
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.ConfigStatus;
import com.qualatec.thrift.cloudcampus.GetClassListRsp;
import com.qualatec.thrift.cloudcampus.Student;
import com.qualatec.thrift.cloudcampus.UpdateType;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.cloudcampus.UserRole;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in backend's config sync: which of the client's configs are older than the server's,
 * and the class list of the user. Other areas add their config's type and answer here.
 */
final class ConfigService {
    /** When the server's configs last changed: at start, so a new client syncs each once. */
    private final long updateTime = System.currentTimeMillis();
    private final Set<UpdateType> served = new HashSet<>(Arrays.asList(UpdateType.UpdateClasInfo, UpdateType.UpdateBehavior));

    private ConfigService() {
    }

    static void register(BackendServer server) {
        ConfigService config = new ConfigService();
        server.on("CheckConfigUpdateReq", call -> {
            call.user();
            List<ConfigStatus> updates = new ArrayList<>();
            for (ConfigStatus status : call.body(CheckConfigUpdateReq.class).getCheckConfigs()) {
                if (config.served.contains(status.getType()) && status.getUpdateTime() < config.updateTime) {
                    updates.add(new ConfigStatus().setType(status.getType()).setUpdateTime(config.updateTime));
                }
            }
            return new CheckConfigUpdateRsp().setUpdateConfigs(updates);
        });
        server.on("GetClassListReq", call -> {
            UserInfo user = call.user();
            List<ClassInfo> classList = new ArrayList<>();
            for (long classId : classIdsOf(call.state, user)) {
                classList.add(call.state.classes.get(classId));
            }
            return new GetClassListRsp().setClassList(classList);
        });
    }

    /** The classes a user belongs to: a parent's child's class, a teacher's classes by name. */
    static Set<Long> classIdsOf(BackendState state, UserInfo user) {
        boolean family = user.getRole() == UserRole.Parent || user.getRole() == UserRole.Student;
        List<String> names = user.getClassNames() == null || family
                ? new ArrayList<>() : Arrays.asList(user.getClassNames().split("[,、]"));
        Set<Long> ids = new HashSet<>();
        for (Map.Entry<Long, ClassInfo> entry : state.classes.entrySet()) {
            boolean member = names.contains(entry.getValue().getClassName());
            for (Student student : entry.getValue().getStudents()) {
                member |= family && student.getStudentId() == user.getFamilyId();
            }
            if (member) {
                ids.add(entry.getKey());
            }
        }
        return ids;
    }
}
