/*
 * Holds the response listing the user's own queue entries; each Row entry carries patient, queue,
 * status, time, doctor and department as plain strings.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class WaitingMyQueueDT extends BaseDT {


    public List<WaitingMyQueueEntity> Row;

    public static class WaitingMyQueueEntity {

        public String PatientId;
        public String Que;
        public String QueClin;
        public String QueStat;
        public String QueTime;

        public String Name;
        public String Doctor;
        public String QueSeri;
        public String QueNum;

        public String DepartmentId;
        public String DepartmentName;
    }
}
