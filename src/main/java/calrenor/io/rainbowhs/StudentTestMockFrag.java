/*
 * Variant of the assigned-tests fragment whose test screen is StudentMockTest.
 */
package calrenor.io.rainbowhs;

public class StudentTestMockFrag extends StudentTestAssignedFrag {
    @Override
    Class<?> testScreen() {
        return StudentMockTest.class;
    }
}
