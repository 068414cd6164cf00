package ai.solvovex.app.britetro.events;

/**
 * 家庭成员更改
 */
public class MemberChangeEvent {

}
