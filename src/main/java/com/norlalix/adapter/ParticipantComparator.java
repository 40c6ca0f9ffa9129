/*
 * Orders participants for the vote list. Negating the difference puts higher poll counts first, so
 * 5 comes before 3. On a tie, the negated name comparison puts Bob before Ann. compare casts both
 * arguments to Participant.
 */
package com.norlalix.adapter;

import com.norlalix.model.Participant;

import java.util.Comparator;

class ParticipantComparator implements Comparator {
    final VoteListAdapter owner;

    ParticipantComparator(VoteListAdapter voteListAdapter) {
        owner = voteListAdapter;
    }

    public int compareParticipants(Participant p1, Participant p2) {
        if (p1.getPollCount() != p2.getPollCount()) {
            return -(p1.getPollCount() - p2.getPollCount());
        } else {
            return -p1.getName().compareTo(p2.getName());
        }
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareParticipants((Participant)obj, (Participant)obj1);
    }
}
