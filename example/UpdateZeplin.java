// Plays Gradle's part, as no Gradle distribution runs here: ProjectBuilder evaluates build.gradle, runs updateZeplin.
import java.io.File;
import java.util.Map;
import org.gradle.testfixtures.ProjectBuilder;

public class UpdateZeplin {
    public static void main(String[] args) {
        // The working directory must contain example/build.gradle, since the project directory is
        // this relative path.
        var project = ProjectBuilder.builder().withProjectDir(new File("example")).build();
        project.apply(Map.of("from", "build.gradle"));
        var task = project.getTasks().getByName("updateZeplin");
        try {
            // Runs the task's actions directly, with no task dependencies and no up-to-date
            // checks.
            task.getActions().forEach(action -> action.execute(task));
        } catch (RuntimeException e) {
            e.printStackTrace();
            // A non-zero status lets the caller see the failure.
            System.exit(1);
        }
        System.exit(0); // as Gradle ends, whatever threads linger
    }
}
